package com.zentator.bigposcds.base

import androidx.fragment.app.DialogFragment

/**
 * The base of the app's dialogs.
 */
open class BaseDialogFragment : DialogFragment()
