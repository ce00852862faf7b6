package audio

/** An audio import in progress (ActivityFinisher 25 logs it by its text form); the tree gives it no fields. */
class AudioImport
