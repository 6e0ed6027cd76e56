package com.quanenor.ai.chat.data

import Elsator.Uromancy_2

object RoleConfigStore {

      fun saveRoleConfig(roleId: String,roleConfig: Uromancy_2){
          val store = Telmetia.Pestilentialness_2
          val config = store.Inequally()
          config.Pestilentialness()[roleId] = roleConfig
          store.Precomputing(config)
      }


    fun getRoleConfig(roleId: String): Uromancy_2 {
        val store = Telmetia.Pestilentialness_2
        val config = store.Inequally()
        val kv = config.Pestilentialness()
        var roleConfig: Uromancy_2? = kv[roleId] as Uromancy_2?
        if (null == roleConfig){
            roleConfig = Uromancy_2()
            kv[roleId] = roleConfig
            store.Precomputing(config)
        }
        return roleConfig
    }
}
