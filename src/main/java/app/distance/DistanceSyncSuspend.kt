package app.distance

suspend fun DistanceSyncSuspend(
    viewModel: GroupState,

    ) {
    // If no row matches, every state keeps its current value.
    viewModel.distanceDao.findById((viewModel.widgetTypeFlow.distanceState.value).toInt())
        ?.let {
            viewModel.distanceState.value = it.theme
            viewModel.userState.value = it.user
            viewModel.maxDistanceState.value = it.distance
            viewModel.searchTextState.value = it.customNickname
        }

}
