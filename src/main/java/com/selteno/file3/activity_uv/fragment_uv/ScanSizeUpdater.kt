package com.selteno.file3.activity_uv.fragment_uv

import com.selteno.file3.formatFileSize
import com.selteno.file3.tool_uv.scan.FileScanViewModel_uv

// Shows the total size reported by the file scan
internal class ScanSizeUpdater(private val fragment: Fragment2_uv) : () -> Unit {
    override fun invoke() {
        fragment.binding.tvFileSize.text = formatFileSize(
            fragment.requireContext(),
            FileScanViewModel_uv.instance.totalBytes
        )
    }
}
