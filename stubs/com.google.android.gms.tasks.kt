// Stand-in for Play services Tasks: tasks that are finished when made, with only the members this project calls.
package com.google.android.gms.tasks

fun interface Continuation<T, R> {
    fun then(task: Task<T>): R
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)

class Task<T>(private val value: T?, @JvmField val exception: Exception?) {
    val isSuccessful get() = exception == null

    val result: T? get() = getResult(RuntimeExecutionException::class.java)

    // A failure of the given class is rethrown as it is; any other is wrapped.
    fun <X : Throwable> getResult(type: Class<X>): T? {
        if (exception == null) return value
        throw if (type.isInstance(exception)) exception else RuntimeExecutionException(exception)
    }

    fun <R> continueWithTask(continuation: Continuation<T, Task<R>>): Task<R> = continuation.then(this)

    /**
     * Calls the listener at once on this thread; Play services posts it to the main thread.
     */
    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }
}

object Tasks {
    fun <T> forResult(value: T): Task<T> = Task(value, null)
}
