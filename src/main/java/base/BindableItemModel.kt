/*
 * Binds Epoxy item views through view binding classes found by reflection. createNewHolder looks
 * up the static bind(View) of the binding class that the subclass gives as T, and caches it per
 * model class. The holder calls that method on its item view, and bind and unbind hand the
 * resulting binding to the subclass's extension functions.
 */
package base

import android.view.View
import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

/**
 * Epoxy model bound through a view binding: T is the item layout's binding class, whose static
 * bind(View) makes the holder's binding; subclasses fill it in T.bind() and release it in
 * T.unbind().
 */
abstract class BindableItemModel<T : ViewBinding> : EpoxyModelWithHolder<BindableItemModel.Holder>() {

    abstract fun T.bind()

    open fun T.unbind() {}

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: Holder) {
        (holder.binding as T).bind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun unbind(holder: Holder) {
        (holder.binding as T).unbind()
    }

    override fun createNewHolder(parent: ViewParent): Holder = Holder(bindMethodOf(javaClass))

    class Holder(private val bindMethod: Method) : EpoxyHolder() {

        lateinit var binding: ViewBinding
            private set

        override fun bindView(itemView: View) {
            // bind(View) is static, so it is invoked with a null receiver.
            binding = bindMethod.invoke(null, itemView) as ViewBinding
        }
    }

    private companion object {

        val bindMethods = ConcurrentHashMap<Class<*>, Method>()

        /** The static bind(View) of the binding class a model class gives as T. */
        fun bindMethodOf(modelClass: Class<*>): Method = bindMethods.getOrPut(modelClass) {
            var type = modelClass.genericSuperclass
            // Walks up the superclasses until it reaches the parameterised BindableItemModel. For
            // example, if A extends B and B extends BindableItemModel of ItemRowBinding, the walk
            // steps from A to B and reads ItemRowBinding.
            while (!(type is ParameterizedType && type.rawType == BindableItemModel::class.java)) {
                type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
            }
            (type.actualTypeArguments[0] as Class<*>).getMethod("bind", View::class.java)
        }
    }
}
