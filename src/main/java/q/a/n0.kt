package q.a

abstract class n0 : x_2() {
    // use count: each call adds the weight given by G
    @JvmField
    var h_3: Long = 0L

    // set once a call with `unconfined == false` was counted
    @JvmField
    var i: Boolean = false

    // queued tasks, created on first use
    @JvmField
    var j_2: q.a.a.b<i0<*>>? = null

    fun F(unconfined: Boolean) {
        // Example: J(true) then J(false) give 2^32 + 1, and F(false) leaves 2^32, so the next
        // check returns.
        h_3 -= G(unconfined)

        if (h_3 > 0L) return
        if (i) {
            val loop = this as o0
            q1.a.set(null)
            loop._isCompleted = 1

            // close the task queue
            while (true) {
                val queue = loop._queue
                if (queue == null) {
                    // If another thread installed a queue in the meantime, the CAS fails and the
                    // loop reads the field again.
                    if (!o0.k_2.compareAndSet(loop, null, q0.b)) {
                        continue
                    }
                } else if (queue is q.a.a.j<*>) {
                    queue.b()
                } else if (queue !== q0.b) {
                    // A lone Runnable stored directly in the field is moved into a new queue that
                    // can then be closed.
                    val newQueue = q.a.a.j<Runnable>(8, true)
                    newQueue.a(queue as Runnable)
                    if (!o0.k_2.compareAndSet(loop, queue, newQueue)) {
                        continue
                    }
                }
                break
            }

            // run what is left in the queue
            while (loop.a0() <= 0L) {
            }

            // hand the remaining delayed tasks over
            val now = System.nanoTime()
            while (true) {
                // With no delayed container the method returns here.
                val delayed = loop._delayed as o0.c? ?: return
                val task: q.a.a.r_2? = synchronized(delayed) {
                    // Takes the element at index 0 under the container's lock, one per pass, until
                    // none is left.
                    if (delayed._size > 0) delayed.c(0) else null
                }
                val first = task as o0.b? ?: break
                c0_2.n.c0(now, first)
            }
            return
        }
    }

    fun I(task: i0<*>) {
        var queue = j_2
        if (queue == null) {
            queue = q.a.a.b()
            this.j_2 = queue
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // The mask wraps only because the capacity is a power of two, which doubling preserves;
        // with size 16, tail 15 wraps to 0.
        queue.c = (tail + 1) and (elements.size - 1)
        val head = queue.b
        // Tail meeting head right after an insert means every slot is filled.
        if (queue.c == head) {
            // full: double the capacity
            val size = elements.size
            val newElements = arrayOfNulls<Any?>(size shl 1)
            elements.copyInto(newElements, startIndex = head)
            val current = queue.a
            val currentHead = queue.b
            // Slots head..end go first and slots 0..head follow, keeping FIFO order; with size 4
            // and head 2, old slots 2,3,0,1 become 0,1,2,3 and the tail is 4.
            current.copyInto(newElements, destinationOffset = current.size - currentHead, endIndex = currentHead)
            queue.a = newElements
            queue.b = 0
            queue.c = size
        }
    }

    fun O(): Boolean {
        val queue = j_2 ?: return false
        val head = queue.b
        var task: i0<*>? = null
        if (head != queue.c) {
            val elements = queue.a
            val element = elements[head]
            // Clearing the slot drops the queue's reference to the task.
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            task = element as i0<*>
        }
        if (task != null) {
            task.run()
            return true
        }
        return false
    }

    fun G(unconfined: Boolean): Long =
        if (unconfined) (1L shl 32) else 1L

    fun J(unconfined: Boolean) {
        h_3 = G(unconfined) + h_3
        if (!unconfined) i = true
    }

    fun K(): Boolean {
        // True only while at least one unconfined weight of 2^32 is still counted.
        return h_3 >= G(true)
    }

}
