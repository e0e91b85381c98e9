package com.daldanix.ybkgm.net

object NewNetworkClient {
    val musicServer: MusicService by lazy { MusicServiceCardCreator.create(MusicService::class.java) }
}
