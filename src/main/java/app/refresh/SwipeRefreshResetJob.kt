package app.refresh

/**
 * Runs a mutation on the state's mutator mutex while isRefreshing is false.
 */
internal suspend fun resetSwipeRefresh(state: CollectedState) {
    // Does nothing while a refresh is in progress; the mutate call only takes the mutex.
    if (!state.refreshing) {
        // 仅在未刷新时执行
        state.mutatorMutex.mutate {
        }
    }
}
