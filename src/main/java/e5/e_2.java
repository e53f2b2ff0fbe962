package e5;

public final class e_2 {
}
