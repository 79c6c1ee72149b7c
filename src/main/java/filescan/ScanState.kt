/*
 * The phases of the junk scan, from idle through scanning to deleting.
 */
package filescan

enum class ScanState {
    IDLE, SCANNING, SCANNED, DELETING
}
