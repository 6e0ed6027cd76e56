package Jejuna

/** The download host: file downloads give a full URL, so this only gives Retrofit a base. */
class Conductance_2 : Unpropagated.Host {
    override fun baseUrl(): String = Paintbrush_2.apiHost
}
