/*
 * Lets a four-parameter function be called with plain call syntax.
 */
package app.functions

/** 接受四个参数并返回结果的函数接口 */
interface FourArgFunction<P1, P2, P3, P4, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
