package e5;

public final class m_2 {
}
