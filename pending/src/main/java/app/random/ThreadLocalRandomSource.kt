/*
 * Supplies random values from the calling thread's ThreadLocalRandom, so threads share no
 * generator state.
 */
package app.random

import base.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource(){
    override fun nextInt(from: Int, until: Int) =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun platformRandom(): Random = ThreadLocalRandom.current()

}
