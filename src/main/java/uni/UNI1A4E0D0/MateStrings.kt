/*
 * Supplies the English display text for the partner pages: listing, creation and editing, the
 * profile view, voice selection, and voice cloning by recording or by picking a file. Each
 * property is a mutable String that starts with its English text, so a caller can replace any
 * entry on an instance. The class extends UTSJSONObject, and its internal constructor lets only
 * code in the same module create it.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

// Display text for the partner pages
class MateStrings internal constructor() : UTSJSONObject() {
    /**
     * Holds the same text as moreActions further down; they are separate fields, so reassigning
     * one leaves the other unchanged.
     */
    var moreAction: String = "More Actions"
    /**
     * The four menu entries under moreAction are numbered action1 to action4 in the order the menu
     * text lists them.
     */
    var action1: String = "Create New Partner from Current Info"
    var action2: String = "Set as Private Partner (Visible Only to You)"
    var action3: String = "Set as Public Partner (Visible to Others)"
    var action4: String = "Delete Partner"
    var deleteMateNotice: String = "Are you sure to delete your partner?"
    var editMate: String = "Edit Partner"
    var addMate: String = "Add Partner"
    var all: String = "All"
    /**
     * Has the same text as officiallyProduced; they are distinct fields, so edit both if the
     * wording changes.
     */
    var official: String = "Official"
    var square: String = "Square"
    var mine: String = "Mine"
    var create: String = "Add"
    var officiallyProduced: String = "Official"
    var publicRole: String = "Public"
    var privateCharacter: String = "Private"
    var changeGender: String = "Switch Gender"
    var namePlaceholder: String = "Please enter partner nickname"
    /**
     * Has the same text as voice below; TAsVoice, like the other TAs fields, is a separate entry.
     */
    var TAsVoice: String = "Voice"
    var TAsName: String = "Name:"
    var TAsNamePlaceholder: String = "Please enter name"
    var TAsGender: String = "Gender:"
    var male: String = "Male"
    var female: String = "Female"
    var defaultChatBackground: String = "Default Chat Background:"
    var TAsIdentity: String = "Identity:"
    var TAsIdentityPlaceholder: String = "Please enter identity"
    var languageSelect: String = "Language Selection:"
    var TAsPrologue: String = "Opening:"
    var characters: String = "Text"
    var voice: String = "Voice"
    var TAsBirthday: String = "Birthday:"
    var TAsCalled: String = "They Call You:"
    var TAsCalledPlaceholder: String = "Please enter how they call you"
    var detailedSettings: String = "Detailed Settings:"
    var detailedSettingsPlaceholder: String = "You can describe some details about them, such as personality and daily preferences. Too many elements may lead to misjudgment"
    /**
     * The name `private` is a Kotlin modifier keyword, but it is still legal as a property name
     * here; it holds the same text as privateCharacter.
     */
    var private: String = "Private"
    var TAschatStyle: String = "Personality:"
    /**
     * The three personality options run from chatStyle1 to chatStyle3.
     */
    var chatStyle1: String = "Cold and Noble"
    var chatStyle2: String = "Sweet and Lovely"
    var chatStyle3: String = "Gentle and Generous"
    var personalIntroduction: String = "Personal Introduction"
    var companionAlbum: String = "Partner Album"
    var sendMessage: String = "Send Message"
    var addFriends: String = "Add Friend"
    var updateInfomation: String = "Update Information"
    var startCreate: String = "Start Creating"
    /**
     * These five language names match the languages listed in recordingTip3, so keep the two in
     * step.
     */
    var chinese: String = "Chinese"
    var yue: String = "Cantonese"
    var english: String = "English"
    var japanese: String = "Japanese"
    var korean: String = "Korean"
    var listenToTheVoiceTest: String = "Listen to Voice Sample"
    var regenerate: String = "Regenerate"
    var generateSpeech: String = "Generate Voice"
    var nameWarnning: String = "Please give them a name first!"
    var prologWarnning: String = "Please create an opening for them!"
    /**
     * The quoted label inside this text repeats the generateSpeech text, "Generate Voice", so
     * renaming that button means updating this string too.
     */
    var prologAudioWarnning: String = "Click \"Generate Voice\" to hear opening first~"
    var prev: String = "Previous"
    var next: String = "Next"
    var chooseImage: String = "Choose Image"
    var uploadError: String = "Upload error, click to retry"
    var voiceSelect: String = "Voice Selection"
    var cloneVoice: String = "Clone Voice"
    var officiallyCharacter: String = "Official Character"
    var cloneCharacter: String = "Clone Character"
    var editCloneCharacterInformation: String = "Edit Cloned Character Info"
    var cloneNewCharacter: String = "Clone New Character"
    var soundSamples: String = "Voice Samples"
    var characterName: String = "Character Name"
    /**
     * This is only placeholder text shown in the field; nothing in this class supplies the name it
     * mentions.
     */
    var characterNamePlaceholder: String = "Default: Custom Character"
    var characterSex: String = "Character Gender"
    var characterDescription: String = "Character Description"
    var characterDescriptionPlaceholder: String = "You can note down info about this character"
    var deleteCharacterAudio: String = "Confirm Delete Character"
    var obtain: String = "Obtain"
    var soundRecording: String = "Voice Recording"
    var recordingTitle: String = "Please record the following sentence"
    var recordingText: String = "You know what? On my way home from work today, I saw a puppy chasing butterflies - it was so adorable."
    var recordingTip1: String = "Please record in a quiet environment"
    /**
     * The 10-15 second range is only advice shown to the user; this class does not enforce any
     * recording length.
     */
    var recordingTip2: String = "Freely speak for 10-15 seconds to showcase your voice characteristics"
    var recordingTip3: String = "Supports Mandarin, Cantonese, English, Japanese, Korean"
    var recordingTip4: String = "Voice cloning is in beta testing, results may vary - we appreciate your understanding"
    var clickToRecording: String = "Click to Start Recording"
    var deleteSoundCharacter: String = "Delete Voice Character"
    var moreActions: String = "More Actions"
    var obtainWays: String = "Acquisition Methods"
    /**
     * way1 and way2 are the two choices offered under obtainWays: recording, or picking a system
     * file.
     */
    var way1: String = "Recording"
    var way2: String = "System File"
    var chooseVoiceFail: String = "Failed to select audio"
    var recordingFail: String = "Recording failed"
    var pleaseChooseSoundSamples: String = "Please select voice samples~"
    var noSound: String = "No sound samples"
    var promptText: String = "Voice sample text"
}
