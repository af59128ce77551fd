package uk.co.senab.photoview;

public final class R {

	private R() {

	}

	public static final class dimen {

        public static final int activity_horizontal_margin = 2131099723;
        public static final int activity_vertical_margin = 2131099724;

        private dimen() {

		}
	}

    public static final class string {

        public static final int hello_world = 2131624124;

        private string() {

		}
	}
}
