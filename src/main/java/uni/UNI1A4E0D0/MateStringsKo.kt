/*
 * Holds the Korean display text for the partner screens. These cover creating, editing, listing
 * and deleting partners, choosing and cloning voices, and recording a voice sample. Each text is a
 * mutable String property with a fixed default, and the class extends UTSJSONObject.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * The internal constructor limits creation to this module. Every property starts at its Korean
 * default, so a new instance needs no setup. Because each property is a var, anything holding the
 * instance can overwrite a string, and every reader of that instance then sees the change.
 */
class MateStringsKo internal constructor() : UTSJSONObject() {
    /**
     * moreAction and moreActions further down are separate keys with different text, so editing
     * one leaves the other unchanged.
     */
    var moreAction: String = "더 많은 작업"
    /**
     * action1 to action4 are numbered, so only their text tells them apart: create a new partner
     * from current info, set private, set public, delete.
     */
    var action1: String = "현재 정보로 새 파트너 생성"
    var action2: String = "비공개 파트너로 설정 (나만 볼 수 있음)"
    var action3: String = "공개 파트너로 설정 (다른 사람도 볼 수 있음)"
    var action4: String = "파트너 삭제"
    var deleteMateNotice: String = "파트너 삭제 확인?"
    var editMate: String = "파트너 편집"
    var addMate: String = "파트너 추가"
    var all: String = "전체"
    var official: String = "공식"
    var square: String = "광장"
    var mine: String = "내 것"
    var create: String = "생성"
    /**
     * officiallyProduced repeats the text of official, and privateCharacter repeats that of
     * `private`; these are distinct keys that must be edited separately.
     */
    var officiallyProduced: String = "공식"
    var publicRole: String = "공개"
    var privateCharacter: String = "비공개"
    var changeGender: String = "성별 전환"
    var namePlaceholder: String = "파트너 닉네임을 입력해주세요"
    var TAsVoice: String = "그들의 목소리"
    var TAsName: String = "그들의 이름:"
    var TAsNamePlaceholder: String = "이름을 입력하세요"
    var TAsGender: String = "그들의 성별:"
    var male: String = "남성"
    var female: String = "여성"
    var defaultChatBackground: String = "기본 채팅 배경:"
    var TAsIdentity: String = "그들의 신분:"
    var TAsIdentityPlaceholder: String = "신분을 입력하세요"
    var languageSelect: String = "언어 선택:"
    var TAsPrologue: String = "그들의 오프닝:"
    var characters: String = "텍스트"
    var voice: String = "음성"
    var TAsBirthday: String = "그들의 생일:"
    var TAsCalled: String = "그들이 당신을 부르는 이름:"
    var TAsCalledPlaceholder: String = "호칭을 입력하세요"
    var detailedSettings: String = "상세 설정:"
    var detailedSettingsPlaceholder: String = "성격이나 일상적인 취향 등 세부 사항을 설명할 수 있습니다. 요소가 너무 많으면 오판할 수 있습니다"
    /**
     * Backticks let private, a Kotlin modifier keyword, serve as the property name.
     */
    var `private`: String = "비공개"
    var TAschatStyle: String = "그들의 성격:"
    var chatStyle1: String = "냉철하고 고귀한"
    var chatStyle2: String = "사랑스럽고 순종적인"
    var chatStyle3: String = "부드럽고 관대한"
    var personalIntroduction: String = "자기 소개"
    var companionAlbum: String = "파트너 앨범"
    var sendMessage: String = "메시지 보내기"
    var addFriends: String = "친구 추가"
    var updateInfomation: String = "정보 업데이트"
    var startCreate: String = "생성 시작"
    /**
     * These five language names match the five languages listed inside recordingTip3, so changing
     * the supported set means editing both places.
     */
    var chinese: String = "중국어"
    var yue: String = "광둥어"
    var english: String = "영어"
    var japanese: String = "일본어"
    var korean: String = "한국어"
    var listenToTheVoiceTest: String = "음성 샘플 듣기"
    var regenerate: String = "재생성"
    var generateSpeech: String = "음성 생성"
    var nameWarnning: String = "먼저 이름을 지어주세요!"
    var prologWarnning: String = "오프닝을 만들어주세요!"
    /**
     * The escaped quotes wrap the same text as generateSpeech; keep them matching if that label
     * changes.
     */
    var prologAudioWarnning: String = "\"음성 생성\"을 클릭해서 먼저 오프닝을 들어보세요~"
    var prev: String = "이전"
    var next: String = "다음"
    var chooseImage: String = "이미지 선택"
    var uploadError: String = "업로드 오류, 클릭하여 재시도"
    var voiceSelect: String = "음성 선택"
    var cloneVoice: String = "음성 복제"
    var officiallyCharacter: String = "공식 캐릭터"
    var cloneCharacter: String = "캐릭터 복제"
    var editCloneCharacterInformation: String = "복제 캐릭터 정보 편집"
    var cloneNewCharacter: String = "새 캐릭터 복제"
    var soundSamples: String = "음성 샘플"
    var characterName: String = "캐릭터 이름"
    var characterNamePlaceholder: String = "기본값: 커스텀 캐릭터"
    var characterSex: String = "캐릭터 성별"
    var characterDescription: String = "캐릭터 소개"
    var characterDescriptionPlaceholder: String = "현재 캐릭터 정보를 메모할 수 있습니다"
    var deleteCharacterAudio: String = "캐릭터 삭제 확인"
    var obtain: String = "획득"
    var soundRecording: String = "음성 녹음"
    var recordingTitle: String = "다음 문장을 녹음해주세요"
    var recordingText: String = "알고 있나요? 오늘 퇴근 길에 나비를 쫓는 강아지를 봤어요, 정말 사랑스러웠어요."
    var recordingTip1: String = "가능한 조용한 환경에서 녹음해주세요"
    /**
     * The 10 to 15 second range exists only as text here; nothing in this class checks a
     * recording's length.
     */
    var recordingTip2: String = "10-15초 동안 자유롭게 말씀하셔서 음성 특성을 보여주세요"
    var recordingTip3: String = "보통화, 광둥어, 영어, 일본어, 한국어 지원"
    var recordingTip4: String = "음성 복제는 테스트 단계로 결과가 일정하지 않을 수 있으니 양해 부탁드립니다"
    var clickToRecording: String = "클릭하여 녹음 시작"
    var deleteSoundCharacter: String = "음성 캐릭터 삭제"
    var moreActions: String = "추가 작업"
    var obtainWays: String = "획득 방법"
    /**
     * way1 and way2 are the two choices offered under obtainWays: recording, or picking a system
     * file.
     */
    var way1: String = "녹음"
    var way2: String = "시스템 파일"
    var chooseVoiceFail: String = "음성 선택 실패"
    var recordingFail: String = "녹음 실패"
    var pleaseChooseSoundSamples: String = "음성 샘플을 선택해주세요~"
    var noSound: String = "무음향 샘플"
    var promptText: String = "음성 샘플 텍스트"
}
