package repository

import com.altezo.official.module.fission_impl.coins.CoinsEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/** The coins module's event bus: retries, loading states and the codes entered. */
object EventBus {

    val events = MutableSharedFlow<CoinsEvent>(extraBufferCapacity = 16)

    fun events(): MutableSharedFlow<CoinsEvent> = events
}
