package de.cyvevia.framework.logic

import de.cyvevia.framework.models.sharing.IWebShareModel
import io.reactivex.Single

/**
 * Loads what a shared link (a sophora id) points to
 */
interface ISharingLogic
{
    fun getWebShareModel(sophoraId: String?): IWebShareModel?

    fun getWebShareModelObservable(sophoraId: String?): Single<IWebShareModel>
}
