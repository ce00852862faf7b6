package reactive

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * The made-up names app/coroutine4/ApkDownloader.kt gives RxJava's ObservableOnSubscribe and its
 * emitter (the download runs in subscribe; a thrown error reaches the subscriber's onError).
 */
typealias DownloadSource = ObservableOnSubscribe<Any>

typealias DownloadEmitter = ObservableEmitter<Any>
