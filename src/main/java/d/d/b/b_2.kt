package d.d.b

import kotlin.Function

/**
 * Covariant in R, so a b_2<String> may stand where b_2<Any> is expected.
 */
public interface b_2<out R> : Function<R>
