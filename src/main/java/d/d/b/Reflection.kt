package d.d.b

/**
 * Renders a lambda for Lambda.toString as its function type, e.g. "d.d.a.Function3<A, B, C, R>".
 */
public object Reflection {
    @JvmField
    public val factory: Reflection = this

    public fun renderLambdaToString(lambda: Lambda<*>): String = lambda.javaClass.genericInterfaces[0].toString()
}
