package app.distance

suspend fun DistanceSyncSuspend(
    viewModel: GroupState,

    ) {
    // If no row matches, every state keeps its current value.
    viewModel.distanceDao.findById(viewModel.widgetTypeFlow.value)
        ?.let {
            viewModel.distanceState.value = it.theme
            viewModel.userState.value = it.user
            // A row without a distance yet keeps the current maximum.
            it.distance?.let { d -> viewModel.maxDistanceState.value = d }
            viewModel.searchTextState.value = it.customNickname
        }

}
