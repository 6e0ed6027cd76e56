/*
 * Reads and writes per-role config entries in the role config map held by Telmetia.ChatPrefs,
 * writing the whole map back after each change.
 */
package com.quanenor.ai.chat.data

import Elsator.RoleConfigItem as Uromancy_2

object RoleConfigStore {

      fun saveRoleConfig(roleId: String,roleConfig: Uromancy_2){
          val store = Telmetia.ChatPrefs
          val config = store.roleConfig()
          config.data[roleId] = roleConfig
          store.setRoleConfig(config)
      }


    fun getRoleConfig(roleId: String): Uromancy_2 {
        val store = Telmetia.ChatPrefs
        val config = store.roleConfig()
        val kv = config.data
        var roleConfig: Uromancy_2? = kv[roleId] as Uromancy_2?
        if (null == roleConfig){
            roleConfig = Uromancy_2()
            kv[roleId] = roleConfig
            store.setRoleConfig(config)
        }
        return roleConfig
    }
}
