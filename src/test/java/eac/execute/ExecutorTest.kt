/*
 * Tests Executor with a single worker. A sleeping task and a throwing task run in turn, and the
 * test checks the order of their callbacks and each task's final state.
 */
package eac.execute

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class ExecutorTest {

    @Test
    fun runsQueuedTasksAndReportsErrors() {
        val executor = Executor(maxWorkers = 1, waitTimeout = 1000)
        val events = Collections.synchronizedList(mutableListOf<String>())
        // Each task's onComplete counts this down, so the wait ends once both tasks have finished,
        // or after 5 seconds.
        val done = CountDownLatch(2)
        val ok = Task(Runnable { Thread.sleep(100); events.add("run") },
            onSuccess = { events.add("success") }, onComplete = { done.countDown() })
        val failing = Task(Runnable { throw IllegalStateException("boom") },
            onError = { events.add("error " + it.message) }, onComplete = { done.countDown() })
        executor.execute(ok)
        executor.execute(failing) // the only worker is busy: queued
        done.await(5, TimeUnit.SECONDS)
        executor.shutdown()
        assertEquals(listOf("run", "success", "error boom"), events)
        assertEquals(Task.State.SUCCESS, ok.state)
        assertEquals(Task.State.ERROR, failing.state)
    }
}
