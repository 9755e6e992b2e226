/*
 * Pairs a group id and a shortcut id with their cluster model.
 */
package app.model

data class ScIdWithClusterModel(
    val groupId: String,
    val scId: String,
    val cluster: ClusterModel
)
