/*
 * Holds one role record as parsed from JSON by Gson, with each property bound to a snake_case key
 * through @SerializedName. The role carries its nested prologue, default Q&A and grouped Q&A lists
 * as types declared inside it. Every type here implements java.io.Serializable, so the whole
 * object graph can go through Java serialization, and every property has a default so a record can
 * be built with no arguments.
 */
package com.quanenor.ai.chat.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so a key absent from the JSON leaves that property at its default, such as "" or 0. As a data
 * class, equals and hashCode cover every property, so two items with the same roleId but likeCount
 * 3 and 4 are unequal, and changing a var such as isLiked after use as a map key changes its hash.
 */
data class RoleItem(

    @SerializedName("role_id")
    var roleId: String = "",

    @SerializedName("role_name")
    var roleName: String = "",

    @SerializedName("role_type")
    var roleType: String = "",

    @SerializedName("role_system")
    var roleSystem: String = "",

    @SerializedName("questions")
    var questions: ArrayList<String> = arrayListOf(),


    @SerializedName("qas")
    var qas: ArrayList<Qas> = arrayListOf(),

    /**
     * 开场白
     */
    @SerializedName("prologue")
    var prologue: Prologue = Prologue(),

    /**
     * 待机形象
     */
    @SerializedName("standby_animation")
    var standbyAnimation: String = "",

    @SerializedName("default_qa")
    var defaultQa: DefaultQa = DefaultQa(),

    @SerializedName("weight")
    var weight: Int = 0,

    @SerializedName("chat_button")
    var chatButton: String = "",

    /**
     * 角色头像列表
     */
    @SerializedName("role_avatars")
    var roleAvatars: List<String> = arrayListOf(),

    /**
     * vip 角色头像列表
     */
    @SerializedName("vip_role_avatars")
    var vipRoleAvatars: List<String> = arrayListOf(),

    /**
     * 角色视频形象列表
     */
    @SerializedName("role_animations")
    var roleAnimations: List<String> = arrayListOf(),

    /**
     * vip 角色视频形象列表
     */
    @SerializedName("vip_role_animations")
    var vipRoleAnimations: List<String> = arrayListOf(),

    /**
     * 角色类型
     */
    @SerializedName("interests")
    var interests: List<String> = arrayListOf(),

    /**
     * 角色性别
     */
    @SerializedName("gender")
    var gender: Int = 0,

    /**
     * 是否是vip
     */
    @SerializedName("is_vip")
    var isVip: Boolean = false,

    /**
     * 角色标签
     */
    @SerializedName("role_tags")
    var roleTags: List<String> = arrayListOf(),

    /**
     * 角色bg
     */
    @SerializedName("role_image")
    var roleImage: String = "",

    /**
     * 角色icon
     */
    @SerializedName("role_icon")
    var roleIcon: String = "",

    /**
     * 角色是nsfw
     */
    @SerializedName("is_nsfw")
    var isNsfw: Boolean = false,

    @SerializedName("like_count")
    val likeCount: Int = 0,

    /**
     * 是否是自定义role
     */
    @SerializedName("is_custom_role")
    var isCustomRole: Boolean = false,

    /**
     * 是否是喜好
     */
    @SerializedName("is_liked")
    var isLiked: Boolean = false,

    /**
     * 描述
     */
    @SerializedName("role_description")
    var roleDescription: String = "",

    /**
     * intro
     */
    @SerializedName("role_intro")
    var roleIntro: String = "",

    /**
     * 预览时的视频配置
     */
    @SerializedName("role_prev_video")
    var rolePreVideo: String = "",

    /**
     * 场景设定
     */
    @SerializedName("scenario")
    var scenario: String = "",

    @SerializedName("ct")
    var ct: Long = 0L
) : Serializable {
    // The Kotlin names differ from the JSON keys here: answers reads the singular key "answer",
    // and animations reads "animation_animation".
    data class DefaultQa(
        @SerializedName("question")
        val question: String = "",
        @SerializedName("answer")
        val answers: String = "",
        @SerializedName("animation_animation")
        val animations: String = ""
    ) : Serializable

    // Only text is a var, so it is the one prologue field that can be reassigned after parsing,
    // while the media fields stay fixed.
    data class Prologue(
        @SerializedName("text")
        var text: String = "",
        @SerializedName("animation")
        val animation: String = "",
        @SerializedName("preview")
        val preview: String = "",
        @SerializedName("image")
        val image: String = "",
        @SerializedName("video")
        val video: String = "",
        @SerializedName("video_preview")
        val videoPreview: String = "",
        @SerializedName("voice")
        val voice: String = ""
    ) : Serializable

    // Holds one question with its answers and answer animations as two separate lists, read from
    // the keys "answers" and "answers_animations"; nothing here links their sizes or positions.
    data class Qa(
        @SerializedName("question")
        val question: String = "",

        @SerializedName("api_question")
        val apiQuestion: String = "",

        @SerializedName("answers_animations")
        val animations: ArrayList<String> = arrayListOf(),
        @SerializedName("answers")
        val answers: ArrayList<String> = arrayListOf(),
    ) : Serializable

    // Forms the middle level of a two-level nesting: RoleItem.qas lists these groups, and each
    // group's own qas list, read from the key "qa", holds the Qa entries under one qaType.
    data class Qas(
        @SerializedName("qa_type")
        val qaType: String = "",

        @SerializedName("role_id")
        var roleId: String = "",

        @SerializedName("qa_type_icon")
        val qaTypeIcon: String = "",

        @SerializedName("qa")
        var qas: ArrayList<Qa> = arrayListOf()
    ) : Serializable
}
