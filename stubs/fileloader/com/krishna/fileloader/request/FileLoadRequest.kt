// Stand-in for com.krishna.fileloader.request.FileLoadRequest (the FileLoader library, not served here): what was
// asked for; equal requests share one download.
package com.krishna.fileloader.request

data class FileLoadRequest(
    val uri: String,
    val directoryName: String,
    val directoryType: Int,
    val forceLoadFromNetwork: Boolean
)
