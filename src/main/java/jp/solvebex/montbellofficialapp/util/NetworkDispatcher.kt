/*
 * Exposes Dispatchers.NETWORK, a coroutine dispatcher over networkExecutor's three-thread
 * scheduled pool, so coroutines and tasks submitted to networkExecutor directly share those
 * threads.
 */
package jp.solvebex.montbellofficialapp.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

val networkExecutor: ExecutorService = Executors.newScheduledThreadPool(3)
private val networkDispatcher = networkExecutor.asCoroutineDispatcher()

val Dispatchers.NETWORK: CoroutineDispatcher get() = networkDispatcher
