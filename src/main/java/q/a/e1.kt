package q.a

abstract class e1<J : a1>(@JvmField val j: J) : t_2(), k0, v0 {

    override fun g() {
        val job = j as f1
        var state: Any?
        do { // lock-free loop on the job state
            state = job.C()

            // When the state is this node itself, it is swapped for g1.g by compare-and-set; a
            // failed swap rereads the state and retries.
            if (state !is e1<*>) {
                // still incomplete with a list: unlink this node from it
                if (state is v0 && state.b() != null) {
                    var next: Any?
                    var node: q.a.a.h
                    var removed: q.a.a.m
                    do {
                        next = this.h()

                        if (next is q.a.a.m) { // somebody else removed it already
                            return
                        }

                        if (next === this) { // never added to a list
                            return
                        }

                        node = next as q.a.a.h

                        // Reuses the node's cached removal marker, or creates one and publishes it
                        // with lazySet, so retries do not allocate again.
                        removed = node._removedRef as q.a.a.m?
                            ?: q.a.a.m(node).also {
                                q.a.a.h.i.lazySet(node, it) }

                    } while (!q.a.a.h.g.compareAndSet(this, next, removed))
                    node.c(null)
                }

                return // no need to anything more in other states
            }
        } while (state === this && !f1.g.compareAndSet(job, state, g1.g))

    }

    override fun a(): Boolean {
        return true
    }

    override fun b(): j1? {
        return null
    }
}
