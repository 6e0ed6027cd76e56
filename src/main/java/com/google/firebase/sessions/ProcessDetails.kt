package com.google.firebase.sessions

/**
 * Details of a process.
 *
 * @param processName The name of the process.
 * @param pid Process ID.
 * @param importance Importance score of the process.
 * @param isDefaultProcess Whether the process is the default process of the app.
 */
data class ProcessDetails(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean
)
