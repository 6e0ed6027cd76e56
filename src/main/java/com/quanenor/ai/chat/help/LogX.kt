package com.quanenor.ai.chat.help

import logging.Logger

/** Writes this text to the app's debug log (PurchaseConnector's validation results). */
fun String.logX() {
    Logger.log(this)
}
