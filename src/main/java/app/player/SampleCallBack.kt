package app.player

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/** The player callback with every event a no-op; subclasses override what they handle. */
typealias SampleCallBack = GSYSampleCallBack
