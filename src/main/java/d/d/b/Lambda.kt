package d.d.b

import java.io.Serializable

/**
 * Serializable, so every value a subclass captures must be serializable for serialization to
 * succeed.
 */
public abstract class Lambda<out R>(@JvmField public val arity: Int) : b_2<R>, Serializable {
    public fun getArity(): Int = arity

    override fun toString(): String = Reflection.factory.renderLambdaToString(this)
}
