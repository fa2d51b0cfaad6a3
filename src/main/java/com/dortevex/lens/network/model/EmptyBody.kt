package com.dortevex.lens.network.model

import androidx.annotation.Keep

/** The body of the POST calls that send nothing: serialised as {}. */
@Keep
class EmptyBody
