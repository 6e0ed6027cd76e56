package Jejuna

/** The business API host (the app's Retrofit interfaces). */
class Superdiplomacy_2 : Unpropagated.Host {
    override fun baseUrl(): String = Paintbrush_2.apiHost
}
