package Weakliness

/** The upload host: uploads go to the signed URL the API gave, so this only gives Retrofit a base. */
class Pestilentialness_2 : Unpropagated.Host {
    override fun baseUrl(): String = Conductance()

    companion object {
        fun Conductance(): String = Jejuna.Paintbrush_2.apiHost
    }
}
