/*
 * Fetches a web-share model for a sophora id through the injected repository and offers it
 * directly or as a Single. The direct call blocks on the network. The Single runs that same call
 * on subscription and signals an error when no model results.
 */
package de.cyvevia.framework.logic

import de.renvivex.mvplib.annotations.MVPInject
import de.cyvevia.framework.exceptions.ApiErrorException
import de.cyvevia.framework.models.sharing.IWebShareModel
import de.cyvevia.framework.networking.IApiSharingRepository
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.IOException

class SharingLogic : ISharingLogic
{

    @MVPInject
    lateinit var sharingRepository: IApiSharingRepository

    @Throws(IOException::class)
    override fun getWebShareModel(sophoraId: String?): IWebShareModel?
    {
        // A null id, a non-successful response or an ApiErrorException all give null; an
        // IOException propagates to the caller.
        if (sophoraId != null)
        {
            try
            {
                // execute() is synchronous, so this must not run on a thread that cannot block.
                val response = sharingRepository.getWebSharingModel(sophoraId).execute()
                if (response.isSuccessful)
                    return response.body()
            }
            catch (e: ApiErrorException)
            {
                // fall through and return null
            }
        }
        return null
    }

    override fun getWebShareModelObservable(sophoraId: String?): Single<IWebShareModel>
    {
        // The fetch runs on each subscription, on the subscriber's scheduler; Single.create routes
        // an IOException thrown inside subscribe to onError.
        return Single.create(object : SingleOnSubscribe<IWebShareModel>
        {
            override fun subscribe(emitter: SingleEmitter<IWebShareModel>)
            {
                val share = getWebShareModel(sophoraId)
                if (share != null)
                    emitter.onSuccess(share)
                else
                    emitter.onError(Exception())
            }
        })
    }
}
