/*
 * Subclassing TypeToken captures BaseResponse<*> as a runtime type Gson can deserialize into.
 */
package app.core.support

import com.google.gson.reflect.TypeToken
import com.dortevex.lens.network.model.BaseResponse

class BaseResponseType : TypeToken<BaseResponse<*>>()
