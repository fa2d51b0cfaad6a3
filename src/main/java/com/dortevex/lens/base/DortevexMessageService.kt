/*
 * Firebase messaging service that forwards refreshed push tokens through sendToken, but only while
 * a token is stored in AppPrefs. Sends run as coroutines under one shared Job, which is cancelled
 * in onDestroy.
 */
package com.dortevex.lens.base

import app.core.support.sendToken
import app.repository.usecase.FirebaseTokenUseCase
import app.repository.usecase.NotificationTokenUseCase
import app.core.support.BaseMessageService
import app.prefs.AppPrefs
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DortevexMessageService : BaseMessageService() {

    @Inject
    lateinit var firebaseTokenUseCase: FirebaseTokenUseCase

    @Inject
    lateinit var notificationTokenUseCase: NotificationTokenUseCase

    @Inject
    lateinit var sharedPref: AppPrefs

    /**
     * This is the parent of every send coroutine, so cancelling it stops sends that are still
     * running.
     */
    val scope: CompletableJob = Job()

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // While sharedPref.token is empty, a refreshed token is not sent.
        if (sharedPref.token.isNotEmpty())
            // The scope has a Job but no dispatcher, so the send runs on Dispatchers.Default.
            CoroutineScope(scope).launch {
                sendToken(this@DortevexMessageService, token)
            }
    }


}
