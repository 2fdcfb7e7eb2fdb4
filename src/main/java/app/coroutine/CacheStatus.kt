package app.coroutine

sealed class CacheStatus {

    /**
     * Settled status means that the latest retrieval has finished
     *
     * see [Success] and [Fail]
     */
    sealed class Settled : CacheStatus()

    /**
     * Pending status means that the data is being retrieved
     *
     * see [Refresh]
     */
    sealed class Pending : CacheStatus()

    //idle status
    object Idle : CacheStatus()

    //failed status，need refresh
    class Fail(
        val time: Long = System.currentTimeMillis(),
        val message: String? = null,
        /** The retry action the launch screen's retry button invokes, if any. */
        val initObject: (() -> Unit)? = null
    ) : Settled() {
        /**
         * Equality is by value, so two Fails made in the same millisecond with the same message
         * are equal.
         */
        override fun equals(other: Any?) = when {
            this === other -> true
            other !is Fail -> false
            time != other.time -> false
            else -> message == other.message
        }

        override fun hashCode(): Int {
            var result = time.hashCode()
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Fail(time=$time, msg=$message)"
        }
    }

    //succeed status，stale once it is older than the given ttl
    class Success(
        val time: Long = System.currentTimeMillis(),
    ) : Settled() {
        override fun equals(other: Any?) = when {
            this === other -> true
            other !is Success -> false
            else -> time == other.time
        }

        override fun hashCode() = time.hashCode()
        override fun toString() = "Success(time=$time)"
    }

    //refresh status
    class Refresh(val time: Long = System.currentTimeMillis()) : Pending() {
        override fun equals(other: Any?) = when {
            this === other -> true
            other !is Refresh -> false
            else -> time == other.time
        }

        override fun hashCode() = time.hashCode()

        override fun toString(): String = "Refresh(time=$time)"
    }

    //refresh or not; a positive ttl lets a Success expire
    fun isStale(ttl: Long = -1): Boolean {
        // && binds tighter than ||, so Fail and Idle are always stale, Refresh never is, and
        // Success is stale only when ttl is positive and its age exceeds it. With the default -1
        // it never expires. E.g. ttl 60000, time 1000, now 61001 gives age 60001, so stale.
        return this is Fail || this is Idle || ttl > 0 && this is Success &&
                System.currentTimeMillis() - time > ttl
    }
}
