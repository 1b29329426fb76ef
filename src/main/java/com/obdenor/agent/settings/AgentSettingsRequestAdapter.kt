/*
 * Converts AgentSettingsRequest to and from Gson JSON by hand. It writes featureSettings as an
 * object keyed by each feature's int code as a string, so CHANGE_CHARGE_TIME becomes "1" rather
 * than its enum name. Deserialize reverses this by matching each key to an entry's value.
 */
package com.obdenor.agent.settings

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

// Custom adapter for AgentSettingsRequest; featureSettings is keyed by the feature's int value
class AgentSettingsRequestAdapter : JsonSerializer<AgentSettingsRequest>, JsonDeserializer<AgentSettingsRequest> {
    override fun serialize(src: AgentSettingsRequest?, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
        val jsonObject = JsonObject()
        jsonObject.addProperty("version", src?.version)
        jsonObject.add("disableFeatures", context.serialize(src?.disableFeatures))
        val featureSettingsJson = JsonObject()
        src?.featureSettings?.forEach { (key, value) ->
            val keyJson = key.value.toString()
            featureSettingsJson.add(keyJson, context.serialize(value))
        }
        jsonObject.add("featureSettings", featureSettingsJson)
        return jsonObject
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): AgentSettingsRequest {
        // A null element throws NullPointerException here, and a non-object element makes
        // asJsonObject throw.
        val jsonObject = json!!.asJsonObject

        // Parse version (fallback to default if null)
        val version = jsonObject.get("version")?.asString ?: "1.0.0"

        // Parse disableFeatures (fallback to the default list if null)
        val disableFeatures = jsonObject.get("disableFeatures")?.asJsonArray?.map { it.asInt }
            ?: AgentSettingsRequest(featureSettings = emptyMap()).disableFeatures

        // Parse featureSettings (fallback to empty map if null)
        val featureSettingsJson = jsonObject.get("featureSettings")?.asJsonObject ?: JsonObject()
        // When disableFeatures is missing, the fallback comes from a default-built instance, which
        // gives [3, 4] for CLOUD_LOGGING and CAR_IS_WORKING.
        val featureSettings = mutableMapOf<FeatureEnum, ChangeChargeTimeSettingsRequest>()

        // key.toInt() throws NumberFormatException on a non-numeric key, while a numeric key with
        // no matching entry, such as "9", is skipped without error.
        featureSettingsJson.entrySet().forEach { (key, value) ->
            val featureEnum = FeatureEnum.entries.find { it.value == key.toInt() }
            if (featureEnum != null) {
                // Every recognised key is parsed as ChangeChargeTimeSettingsRequest, whatever the
                // feature.
                featureSettings[featureEnum] = context.deserialize(value, ChangeChargeTimeSettingsRequest::class.java)
            }
        }

        return AgentSettingsRequest(
            version = version,
            disableFeatures = disableFeatures,
            featureSettings = featureSettings
        )
    }
}
