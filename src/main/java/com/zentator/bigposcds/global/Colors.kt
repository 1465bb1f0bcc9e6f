/*
 * Resolves six color resources to int values once, on first access of the object, through
 * App.context, which must already be set by then; the fields are var, so a reassignment is seen
 * app-wide.
 */
package com.zentator.bigposcds.global

import androidx.core.content.ContextCompat
import com.zentator.bigposcds.R
import com.zentator.bigposcds.base.App

object Colors {
    var black = ContextCompat.getColor(App.context, R.color.black)
    var white = ContextCompat.getColor(App.context, R.color.white)
    var red = ContextCompat.getColor(App.context, R.color.red)

    var orderYellowColor = ContextCompat.getColor(App.context, R.color.coloryellow)
    var orderRedColor = ContextCompat.getColor(App.context, R.color.orderbgred)
    var orderGreenColor = ContextCompat.getColor(App.context, R.color.orderbggreen)
}
