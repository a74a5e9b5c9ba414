package d.d.a

import kotlin.Function

public interface Function3<in P1, in P2, in P3, out R> : Function<R> {
    /**
     * Parameters are contravariant and the result covariant, so wider argument types substitute
     * safely.
     */
    public fun invoke(p1: P1, p2: P2, p3: P3): R
}
