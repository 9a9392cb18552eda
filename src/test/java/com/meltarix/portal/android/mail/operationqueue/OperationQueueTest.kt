/*
 * Drives OperationQueue with test operations whose outcome per run is scripted in `results`: each
 * run consumes one queued outcome and succeeds once none are left. Executions, error callbacks and
 * retry requests are appended to `ran`, `errors` and `retries`, so the tests can check order.
 * Every queue() persists to the same named OperationStore, so a second queue picks up what the
 * first left pending. Schedulers.trampoline runs the work on the calling thread, so it finishes
 * before triggerQueueWork returns.
 */
package com.meltarix.portal.android.mail.operationqueue

import org.robolectric.RuntimeEnvironment
import com.meltarix.portal.android.mail.operationqueue.graph.OperationDependencyHandler
import com.meltarix.portal.android.mail.operationqueue.graph.OperationGraph
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStore
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreEntity
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OperationQueueTest {

    /**
     * The folder number decides dependencies, the name picks the script, and the priority defaults
     * to DEFAULT.
     */
    data class TestData(val folder: Long, val name: String, override val priority: OperationPriority = OperationPriority.DEFAULT) :
        OperationData

    private val ran = mutableListOf<String>()
    private val errors = mutableListOf<String>()
    /**
     * Outcomes are lambdas, so one can throw when it runs instead of when it is scripted.
     */
    private val results = mutableMapOf<String, ArrayDeque<() -> OperationResult>>()
    private val retries = mutableListOf<Boolean>()

    inner class TestOperation(data: TestData) : Operation<TestData>(data) {
        override fun getType() = TYPE
        override fun preQueueStep() = Unit
        // The name is recorded before the outcome runs, so a throwing operation still appears in
        // `ran`.
        override fun onExecute(): OperationResult {
            ran.add(data.name)
            return results[data.name]?.removeFirstOrNull()?.invoke() ?: OperationResult.SUCCESS()
        }
        override fun onError(operationResult: OperationResult) {
            // Entries read like "move:RETRY", taken from the result's class name.
            errors.add("${data.name}:${operationResult.javaClass.simpleName}")
        }
    }

    /**
     * Rebuilds stored operations as TestData; as inner objects they write into this test's lists.
     */
    private val factory = object : OperationFactory() {
        override fun createOperation(operationStoreEntity: OperationStoreEntity, operationData: OperationData) =
            TestOperation(operationData as TestData)
        override fun mapOperationDataClass(operationStoreEntity: OperationStoreEntity) = TestData::class.java
    }

    /**
     * A later operation waits on an earlier one exactly when both carry the same folder number.
     */
    private val sameFolder = object : OperationDependencyHandler {
        override fun dependsOn(operation: Operation<out OperationData>, earlierOperation: Operation<out OperationData>) =
            (operation.data as TestData).folder == (earlierOperation.data as TestData).folder
    }

    private fun queue() = OperationQueue(
        OperationGraph(sameFolder),
        OperationStore(RuntimeEnvironment.getApplication(), "test_operation_store", factory),
        Schedulers.trampoline(),
        object : OperationQueue.RetryOperationsCallback {
            // Records whether the retry waits for connectivity.
            override fun scheduleRetry(waitForInternet: Boolean) {
                retries.add(waitForInternet)
            }
        },
        object : OperationQueueModuleAdapter {
            override fun addBreadCrumb(message: String, category: String, data: Map<String, String>) = Unit
        }
    )

    @Test
    fun `an operation queued offline survives a restart and runs once connected, retrying until it succeeds`() {
        var connected = false
        // The constraint reads the local `connected`, so setting it later changes what the queue
        // may run.
        val first = queue().apply { setExecutingConstraint { connected } }
        first.addToQueue(TestOperation(TestData(1, "move")))
        assertEquals(listOf<String>(), ran)
        // Queued while offline, nothing ran, and one retry waiting for connectivity was scheduled.
        assertEquals(listOf(true), retries)

        results["move"] = ArrayDeque(listOf({ OperationResult.RETRY("server busy", null, true) }))
        // A new queue over the same store stands for the app restart and still holds the move.
        val restarted = queue().apply { setExecutingConstraint { connected } }
        assertEquals(1, restarted.pendingCount())
        connected = true
        restarted.triggerQueueWork()
        assertEquals(listOf("move"), ran)
        assertEquals(listOf(true, true), retries)
        // The RETRY outcome reaches onError and schedules a second retry, while the move stays
        // queued.
        assertEquals(listOf("move:RETRY"), errors)

        restarted.triggerQueueWork()
        assertEquals(listOf("move", "move"), ran)
        // The script is used up, so the second run succeeds and a fresh queue finds nothing
        // pending.
        assertEquals(0, queue().pendingCount())
    }

    @Test
    fun `dependent operations wait behind a retry, FIRST goes ahead, a throwing operation fails for good`() {
        // Blocked while the four are added, so all of them are considered in a single pass.
        val queue = queue().apply { setExecutingConstraint { false } }
        results["a"] = ArrayDeque(listOf({ OperationResult.RETRY("later") }))
        results["c"] = ArrayDeque(listOf({ throw IllegalStateException("broken") }))
        queue.addToQueue(TestOperation(TestData(1, "a")))
        queue.addToQueue(TestOperation(TestData(1, "b")))
        queue.addToQueue(TestOperation(TestData(2, "c")))
        queue.addToQueue(TestOperation(TestData(3, "d", OperationPriority.FIRST)))

        queue.setExecutingConstraint { true }
        queue.triggerQueueWork()
        // d runs first because of FIRST; a retries, so b (same folder 1) never runs; c (folder 2)
        // runs and throws.
        assertEquals(listOf("d", "a", "c"), ran)
        // The exception from c arrives as a FAILED result.
        assertEquals(listOf("a:RETRY", "c:FAILED"), errors)
        // a and b stay queued, while the failed c is gone.
        assertEquals(2, queue.pendingCount())
        // The last retry does not wait for connectivity.
        assertTrue(retries.last() == false)
    }

    companion object {
        private val TYPE = OperationType("test")
    }
}
