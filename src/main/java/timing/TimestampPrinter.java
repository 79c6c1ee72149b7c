/*
 * Prints the current time as milliseconds since the epoch, from either a static method or an
 * instance method.
 */
package timing;

import java.util.Date;

public class TimestampPrinter {

    public static void printCurrentTime() {
        Date now = new Date();
        System.out.println(now.getTime());
    }

    public void printCurrentTimeInstance() {
        Date now = new Date();
        System.out.println(now.getTime());
    }
}
