package com.calsanex.unity.app;

public final class R {
	private R(){}
	public static final class id {
		private id(){}
		public static int unitySurfaceView = 0x7f070243;
	}
	public static final class style {
		private style(){}
		public static int BaseUnityTheme = 0x7f0f00a6;
		public static int UnityThemeSelector = 0x7f0f011e;
		public static int UnityThemeSelector_Translucent = 0x7f0f011f;
	}
	public static final class bool {
		private bool(){}
		public static int isPanel = 0x7f030006;
	}
	public static final class string {
		private string(){}
		public static int game_view_content_description = 0x7f0e005f;
	}
}
