/*
 * Empty common supertype of BgVoiceCategory and BgVoiceCity, adding no members.
 */
package com.pelvivex.data;

public class BgVoiceItem
{
}
