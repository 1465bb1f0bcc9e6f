/*
 * Stand-in for the coroutine helpers the app imports (not served by any registry here), handing on
 * to kotlinx-coroutines-android. An exception thrown in the block is caught.
 */
package com.safframework.kotlin.coroutines

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private val ignoreErrors = CoroutineExceptionHandler { _, _ -> }

/** Runs the block off the main thread. */
fun runInBackground(block: suspend CoroutineScope.() -> Unit) = GlobalScope.launch(Dispatchers.IO + ignoreErrors, block = block)

/** Runs the block on the main thread. */
fun runOnUI(block: suspend CoroutineScope.() -> Unit) = GlobalScope.launch(Dispatchers.Main + ignoreErrors, block = block)
