/*
 * Gives callers the texts for the pet translator screen: AppDataCache.obnoLix when it is set,
 * otherwise built-in English defaults. The defaults cover the title, listening prompts,
 * description, CAT/DOG labels, a no-match message and two phrase maps. The repository's store is
 * the receiver of the lookup block but is never read inside it, so the result depends only on the
 * cache. A cached object is used whole; no missing field is filled in from the defaults.
 */
package app.repository.obnolix

import app.core.support.AppDataCache
import app.core.support.Result
import com.dortevex.lens.ui.pet_translator.data.ObnoLixData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ObnoLixTextUseCase(val repository: ObnoLixRepository) {

    /**
     * Cold flow: AppDataCache.obnoLix is read on each collection; a non-null cached value
     * replaces every default below, and one Success is emitted.
     */
    fun onFetchObnoLixData(): Flow<Result<ObnoLixData>> =
        flow {
            repository.localDataStore.run {
                // The phrase maps are keyed by strings such as voice.cat.meow1, and a lookup with
                // a key absent from a map returns null from Map.get.
                AppDataCache.obnoLix ?: ObnoLixData(
                    title = "Pet Translator",
                    tapToListen = "Tap to Listen.",
                    listening = "Listening...",
                    description = "This feature using ML Tech to" +
                            " understand which sound is a cat sound and which sound is a dog sound." +
                            " This feature made with love for fun only.",
                    cat = "CAT",
                    dog = "DOG",
                    noData = "Uhh, ohh. We couldn't recognize the voice...",
                    voiceCat = mapOf(
                        "voice.cat.meow0" to "Let's play.",
                        "voice.cat.meow1" to "I'm hungry.",
                        "voice.cat.meow2" to "Pet me.",
                        "voice.cat.meow3" to "I'm thirsty."
                    ),
                    voiceDog = mapOf(
                        "voice.dog.bark0" to "",
                        "voice.dog.bark1" to "I'm hungry.",
                        "voice.dog.bark2" to "Pet me.",
                        "voice.dog.bark3" to "I'm thirsty."
                    )
                )
            }.let {
                emit(
                    Result.Success(
                        it
                    )
                )
            }
        }
}
