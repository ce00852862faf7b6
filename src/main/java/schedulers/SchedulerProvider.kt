package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The Rx scheduler the app's background requests and file work subscribe on. */
object SchedulerProvider {

    /** Background work (file counts, cache clearing). */
    @JvmField
    val background: Scheduler = Schedulers.io()

    /** The scheduler a network request runs on unless told otherwise. */
    @JvmField
    val defaultScheduler: Scheduler = Schedulers.io()
}
