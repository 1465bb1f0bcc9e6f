/*
 * Holds a language's name, code and an Int image value.
 */
package com.zentator.bigposcds.model

data class Languages(val language: String,
                     val languageCode: String,
                     val image: Int)
