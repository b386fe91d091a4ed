/*
 * Resolves the main dispatcher once, when the object initializes, from the registered
 * MainDispatcherFactory services, picking the factory with the highest loadPriority. A missing
 * factory or any thrown error yields a placeholder from createMissingDispatcher.
 */
package unnamed

import java.util.ServiceLoader

object MainDispatcherLoader {
    private val FAST_SERVICE_LOADER_ENABLED = systemProp("kotlinx.coroutines.fast.service.loader", true)

    @JvmField
    val dispatcher: MainCoroutineDispatcher = loadMainDispatcher()

    private fun loadMainDispatcher(): MainCoroutineDispatcher {
        return try {
            // The system property chooses FastServiceLoader or the JDK ServiceLoader; when the
            // property is unset it defaults to the fast path.
            val factories = if (FAST_SERVICE_LOADER_ENABLED) {
                FastServiceLoader.loadMainDispatcherFactory()

            } else {
                ServiceLoader.load(MainDispatcherFactory::class.java, MainDispatcherFactory::class.java.classLoader)
                    .iterator().asSequence().toList()

            }
            factories.maxByOrNull { it.loadPriority }?.tryCreateDispatcher(factories) ?: createMissingDispatcher()

        } catch (e: Throwable) {
            createMissingDispatcher(e)

        }
    }
}
